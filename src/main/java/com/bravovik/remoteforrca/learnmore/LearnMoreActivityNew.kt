/*
 * Builds one pager page per type from TimeSpan.supportedInputTypes() and a tab title for each from
 * the same list, so tab i and page i always name the same type. Tab taps move the pager, swipes
 * move the tab, and the close icon finishes the screen.
 */
package com.bravovik.remoteforrca.learnmore

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.bindings.LearnMoreBinding
import com.flyco.tablayout.listener.OnTabSelectListener
import learnmore.LearnMorePagerAdapter
import states.InputType
import states.TimeSpan

/** Learn more: one page per supported input type (tabs over a pager), opened at first_state. */
class LearnMoreActivityNew : AppCompatActivity() {
    lateinit var binding: LearnMoreBinding
    var bannerAd: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LearnMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeIV.setOnClickListener { finish() }
        val types = TimeSpan.supportedInputTypes()
        binding.pager.adapter = LearnMorePagerAdapter(ArrayList(types.map { inputs.InputType.of(it) }), this)
        binding.tabs.setTabData(types.map { it.displayName() }.toTypedArray())
        binding.tabs.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.pager.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = binding.tabs.setCurrentTab(position)
        })
        // indexOf gives -1 when first_state is absent or not in the list; -1 and 0 both leave the
        // pager on its first page, while a later index, say 2, jumps straight there without the
        // scroll animation.
        val first = types.indexOf(intent.getSerializableExtra("first_state") as InputType?)
        if (first > 0) binding.pager.setCurrentItem(first, false)
    }
}
