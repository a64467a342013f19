/*
 * A builder whose constructor passes CompositeFilter's default instance to d0_2.
 */
package query;

public final class CompositeFilterBuilder extends com.google.protobuf.d0_2 {
   public CompositeFilterBuilder() {
      super(CompositeFilter.getDefaultInstance());
   }
}
