/*
 * Looks up a class by id, optionally with its outer class; the result may be null.
 */
package javaload

/** kotlin-reflect's JavaClassFinder and its Request under renamed names. */
interface JavaClassFinder {
    fun findClass(request: FinderRequest): javamodel.JavaClassModel?
}

class FinderRequest(val classId: names.ClassId, val outerClass: javamodel.JavaClassModel? = null)
