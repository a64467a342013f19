package app.remotes

import androidx.recyclerview.widget.RecyclerView
import com.bravovik.remoteforrca.databinding.ListItemRemoteBinding

/** A remote thumbnail's row in the picker. */
class TaggedRunnable(@JvmField val binding: ListItemRemoteBinding) : RecyclerView.ViewHolder(binding.root)
