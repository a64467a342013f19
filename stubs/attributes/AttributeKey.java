// Stands in for gRPC's Attributes.Key (io.grpc, bundled under a renamed name).
package attributes;

public final class AttributeKey {
    public final String name;

    public AttributeKey(String name) {
        this.name = name;
    }
}
