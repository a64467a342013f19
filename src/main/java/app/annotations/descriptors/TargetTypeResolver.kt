package app.annotations.descriptors

import app.builtins.AnnotationFqNames
import errors.ErrorKind
import errors.ErrorTypes
import impl.ParameterImpl
import model.ModuleModel
import types.model.Element2
import utils.PreferenceUtils

/**
 * Resolves the type of the target annotation's argument, or an error type when it is missing.
 */
object TargetTypeResolver : (ModuleModel) -> Element2 {
        /**
         * Looks up the target-value parameter on the built-in target annotation class.
         */
        override fun invoke(module: ModuleModel): Element2 {
            (PreferenceUtils.parameterByName(
                AnnotationArgumentNames.targetValue, module.builtIns().classFor(AnnotationFqNames.target)
            ) as ParameterImpl?)?.type?.let { return it }

            // Reached when that class, the parameter or its type is absent.
            return ErrorTypes.create(ErrorKind.UNMAPPED_ANNOTATION_TARGET_TYPE)
        }
    }
