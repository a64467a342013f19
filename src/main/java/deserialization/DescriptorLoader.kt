package deserialization

/** kotlin-reflect's MemberDeserializer under a renamed name: loadFunction. */
interface DescriptorLoader { fun loadFunction(proto: metadata.FunctionProto): Any? }
