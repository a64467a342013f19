package descriptors

// kotlin-reflect's classifier descriptors under renamed names.

/** ClassifierDescriptor; its containing declaration. */
interface Classifier { fun containingDeclaration(): Any? }

/** TypeParameterDescriptor as a classifier. */
interface TypeParameter : Classifier
