package buttonlist

import buttons.ButtonType

interface ButtonProvider {
    fun supportedButtons(): ArrayList<ButtonType>
}
