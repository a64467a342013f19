/*
 * Types the slots of a strip: marker interfaces say whether a slot has an image, a label, both or
 * nothing, and the three item classes are ListItems that carry a style and a key. Image items are
 * always GROUP; only LabelItem takes its style from the caller.
 */
package com.bravovik.remoteforrca.topstrip.shared

import app.strip.ListItem

/** Anything shown in a slot of the top strip or of the strip bank. */
interface StripItem

interface StripItemImageType : StripItem {
    val image: Int
}

interface StripItemLabelType : StripItem {
    val label: String
}

interface StripItemImageAndLabelType : StripItemImageType, StripItemLabelType

interface StripItemPlaceHolderType : StripItem

/** An empty slot of the top strip. */
class PlaceholderItem : StripItemPlaceHolderType

/** GROUP items send their key as is; SINGLE (the Apps entry) and MULTI (the Inputs entry) are handled by the router. */
enum class ItemStyle {
    GROUP, SINGLE, MULTI;

    companion object {
        /**
         * APPS and INPUTS are the very same constants as SINGLE and MULTI, so == and when treat
         * them alike.
         */
        @JvmField val APPS = SINGLE
        @JvmField val INPUTS = MULTI
    }
}

class LabelItem(action: ItemStyle, override val label: String, key: String) : ListItem(action, key), StripItemLabelType

class ImageItem(override val image: Int, key: String) : ListItem(ItemStyle.GROUP, key), StripItemImageType

class ImageAndLabelItem(override val image: Int, override val label: String, key: String) :
    ListItem(ItemStyle.GROUP, key), StripItemImageAndLabelType

typealias ListItem = app.strip.ListItem
typealias RecycleViewCallback = app.strip.RecycleViewCallback
