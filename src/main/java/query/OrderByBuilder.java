/*
 * A builder whose constructor passes OrderBy's default instance to d0_2.
 */
package query;

public final class OrderByBuilder extends com.google.protobuf.d0_2 {
   public OrderByBuilder() {
      super(OrderBy.getDefaultInstance());
   }
}
