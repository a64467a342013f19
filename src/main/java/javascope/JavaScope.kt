/*
 * Interfaces for lazy Java class and package scopes, a by-name class request, a class descriptor
 * record, a member-name loader, and three class-lookup outcomes.
 */
package javascope

import javamodel.JavaClassModel
import lazyjava.LazyJavaContext
import lookupresults.LookupResult
import names.BuiltInsPackage
import names.SimpleName

// kotlin-reflect's lazy Java scopes under renamed names: only the members ActionHandler's dead kinds use.

interface JavaClassMemberScope {
    val nestedClassNames: () -> Any?
    val enumFieldsByName: () -> Any?
    val ownerDescriptor: Any?
    val jClass: JavaClassModel
    fun membersNamed(name: SimpleName): Collection<Any?>
    fun inheritedMembersNamed(name: SimpleName): Collection<Any?>
    fun getFunctionNames(): Set<SimpleName>
    fun getVariableNames(): Set<SimpleName>
}

interface JavaPackageScope {
    val fragment: Fragment
    val context: LazyJavaContext

    interface Fragment { val fqName: BuiltInsPackage }
}

/** A class looked up in a package scope by name, maybe with its Java class. */
interface ClassRequest {
    /**
     * jClass may be null, leaving only the name to look up.
     */
    val name: SimpleName
    val jClass: JavaClassModel?
}

class JavaClassDescriptor(val c: LazyJavaContext, val containingDeclaration: Any?, val jClass: JavaClassModel?, val additionalSupertype: Any?)

/** Kind 2: an enum entry's member names, the scope's function and variable names. */
class ScopeValueLoader(private val scope: JavaClassMemberScope, private val kind: Int) : () -> Any? {
    /**
     * The union of function and variable names, as a Set, so a name in both appears once.
     */
    override fun invoke(): Any? = scope.getFunctionNames() + scope.getVariableNames()
}

/**
 * The three outcomes of a class lookup: none, a synthetic class, or a found class carrying its
 * descriptor.
 */
object ClassNotFound : LookupResult
object SyntheticClassFound : LookupResult
class FoundClass(val descriptor: Any) : LookupResult
