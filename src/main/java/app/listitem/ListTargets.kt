package app.listitem

/** The screen the External TV list hands its picks to. */
interface ExpandListTarget

/** The External TV screen as its list presenter sees it. */
interface RecycleViewCallbackType : ExpandListTarget
