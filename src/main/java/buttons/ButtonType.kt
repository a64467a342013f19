package buttons

/** Hardware-like buttons a remote offers besides its screens. */
enum class ButtonType { POWER }
