/*
 * Lists three filter kinds, named after the filter messages, plus FILTERTYPE_NOT_SET.
 */
package query;

public enum FilterType {
   COMPOSITE_FILTER,
   FIELD_FILTER,
   UNARY_FILTER,
   FILTERTYPE_NOT_SET;
}
