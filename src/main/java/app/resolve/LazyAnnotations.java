/*
 * Presents a declaration's raw annotations as annotation descriptors, converting each one through
 * a function built from the resolver's storage manager. A lookup by name first tries the owner's
 * own annotation and falls back to AnnotationMapping. Iteration combines all converted annotations
 * with the mapped one for KnownNames.MAPPED_ANNOTATION.
 */
package app.resolve;

import builtins.KnownNames;

import collections.IterableOps;

import context.ResolverContext;

import descriptors.AnnotationDescriptor;
import descriptors.Annotations;

import java.util.Iterator;

import loading.AnnotationLoader;

import mapping.AnnotationMapping;

import reflect.model.AnnotatedDeclaration;
import reflect.model.ClassifierMarker;

import names.BuiltInsPackage;
import names.SimpleName;

import sequences.ConcatSequence;
import sequences.FilteredIterator;
import sequences.FilteredSequence;
import sequences.MappedSequence;
import sequences.SequenceOps;

import app.slideshow.settings.MultiActionLambda;

import storage.LockingStorageManager;
import storage.MemoizedFunction;
import storage.StorageManager;

import app.util.collect.Checks;

public final class LazyAnnotations implements Annotations {
    public final ResolverContext c;
    public final AnnotatedDeclaration annotationOwner;
    public final boolean fromJava;
    public final MemoizedFunction annotations;

    /**
     * Both c and annotationOwner must be non-null.
     */
    public LazyAnnotations(ResolverContext resolverContext, AnnotatedDeclaration annotatedDeclaration, boolean z) {
        Checks.checkNotNullParameter(resolverContext, "c");
        Checks.checkNotNullParameter(annotatedDeclaration, "annotationOwner");
        this.c = resolverContext;
        this.annotationOwner = annotatedDeclaration;
        this.fromJava = z;
        // The components' storage manager must be a LockingStorageManager, or the cast throws.
        // AnnotationLoader(this, 1) supplies the conversion that annotations.invoke performs.
        StorageManager storageManager = ((ResolverComponents) resolverContext.components).storageManager;
        this.annotations = ((LockingStorageManager) storageManager).createMemoizedFunction(new AnnotationLoader(this, 1));
    }

    @Override // descriptors.Annotations
    public final AnnotationDescriptor findAnnotation(BuiltInsPackage fqName) {
        Checks.checkNotNullParameter(fqName, "fqName");
        AnnotationDescriptor descriptor;
        AnnotatedDeclaration annotatedDeclaration = this.annotationOwner;
        ClassifierMarker annotation = annotatedDeclaration.findAnnotation(fqName);
        // Returns the converted descriptor only when the owner has the annotation and conversion
        // gives non-null. Otherwise, including when conversion yields null, the name, declaration
        // and context go to AnnotationMapping.
        if (!(annotation == null || (descriptor = (AnnotationDescriptor) this.annotations.invoke(annotation)) == null)) {
            return descriptor;
        }
        SimpleName name = AnnotationMapping.DEFAULT_NAME;
        return AnnotationMapping.findMappedAnnotation(fqName, annotatedDeclaration, this.c);
    }

    @Override // descriptors.Annotations
    public final boolean hasAnnotation(BuiltInsPackage fqName) {
        return Checks.hasAnnotation(this, fqName);
    }

    @Override // descriptors.Annotations
    public final boolean isEmpty() {
        // Checks only the raw declaration, so it never triggers any conversion.
        AnnotatedDeclaration annotatedDeclaration = this.annotationOwner;
        // Empty when the owner declares no annotations and is not deprecated in its Javadoc.
        return annotatedDeclaration.getAnnotations().isEmpty() && !annotatedDeclaration.isDeprecated();
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        AnnotatedDeclaration annotatedDeclaration = this.annotationOwner;
        // Each raw annotation passes through annotations, then the mapped annotation is appended
        // and the whole sequence is filtered by ANNOTATION_FILTER.
        MappedSequence mapped = SequenceOps.map(IterableOps.asSequence((Iterable) annotatedDeclaration.getAnnotations()), this.annotations);
        SimpleName name = AnnotationMapping.DEFAULT_NAME;
        ConcatSequence withMapped = SequenceOps.plus(mapped, AnnotationMapping.findMappedAnnotation(KnownNames.MAPPED_ANNOTATION, annotatedDeclaration, this.c));
        MultiActionLambda filter = MultiActionLambda.ANNOTATION_FILTER;
        return new FilteredIterator(new FilteredSequence(withMapped, false, filter));
    }
}
