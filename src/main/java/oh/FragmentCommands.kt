package oh

import androidx.fragment.app.Fragment
import app.keyhandler.CommandDispatcher

/** The screen that takes this fragment's commands to the key router. */
fun findCommandDispatcher(fragment: Fragment): CommandDispatcher = fragment.requireActivity() as CommandDispatcher
