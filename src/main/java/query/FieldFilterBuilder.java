/*
 * A builder whose constructor passes FieldFilter's default instance to d0_2.
 */
package query;

public final class FieldFilterBuilder extends com.google.protobuf.d0_2 {
   public FieldFilterBuilder() {
      super(FieldFilter.defaultInstance());
   }
}
