package javamodel

/** kotlin-reflect's JavaClass under a renamed name (no members used). */
interface JavaClassModel
