/*
 * A builder whose constructor passes UnaryFilter's default instance to d0_2.
 */
package query;

public final class UnaryFilterBuilder extends com.google.protobuf.d0_2 {
   public UnaryFilterBuilder() {
      super(UnaryFilter.getDefaultInstance());
   }
}
