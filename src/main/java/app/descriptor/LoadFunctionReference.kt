/*
 * A singleton callable reference to DescriptorLoader.loadFunction: invoking it with a loader and a
 * function proto returns whatever that loader builds from the proto.
 */
package app.descriptor

import deserialization.DescriptorLoader
import kotlin.jvm.internal.FunctionReferenceImpl
import metadata.FunctionProto

/**
 * Arity 2 counts the loader receiver plus the proto, matching invoke's two parameters.
 */
object LoadFunctionReference : FunctionReferenceImpl(
    2,
    DescriptorLoader::class.java,
    "loadFunction",
    "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;",
    0
), (DescriptorLoader, FunctionProto) -> Any? {
    override fun invoke(loader: DescriptorLoader, proto: FunctionProto): Any? = loader.loadFunction(proto)
}
