/*
 * ArrowSide and Balloon's ArrowOrientation are one and the same type.
 */
package tooltip

typealias ArrowSide = com.skydoves.balloon.ArrowOrientation
