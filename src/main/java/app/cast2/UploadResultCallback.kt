/*
 * Wraps a CastLambda built once from the fragment, asset, bytes and kind, and forwards each result
 * to it unchanged.
 */
package app.cast2

/** The conversion server's answer (the PDF bytes or the failure) goes to CastLambda kind 0. */
internal class UploadResultCallback(fragment: FileCastFragment, asset: Any?, fileData: ByteArray, kind: Int) :
    (Result<ByteArray>) -> Unit {
    private val lambda = CastLambda(fragment, asset, fileData, kind)

    override fun invoke(result: Result<ByteArray>) = lambda.invoke(result)
}
