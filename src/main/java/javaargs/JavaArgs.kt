/*
 * Marker interfaces for array and enum annotation arguments; they declare no members.
 */
package javaargs

/** kotlin-reflect's Java annotation argument kinds, under renamed names. */
interface JavaArrayArgument

interface JavaEnumArgument
