/*
 * Wraps the class descriptor of an enum entry or object, and bases equality, hashing and text on
 * that descriptor. containingClass picks the object itself, or the enum class holding an entry,
 * and returns its default type, falling back to an error type when no descriptor is found.
 */
package enumentry

import org.jetbrains.kotlin.descriptors.ClassDescriptor
import org.jetbrains.kotlin.descriptors.ClassKind
import org.jetbrains.kotlin.types.ErrorUtils
import org.jetbrains.kotlin.types.KotlinType

internal class EnumEntryDescriptor(value: ClassDescriptor) : ValueDescriptor<ClassDescriptor>(value) {
    override val containingClass: KotlinType
        get() {
            val descriptor = when (value.kind) {
                ClassKind.OBJECT -> value
                ClassKind.ENUM_ENTRY -> {
                    // An enum entry's containing class is the enum class itself
                    val container = value.containingDeclaration
                    assert(container is ClassDescriptor && container.kind == ClassKind.ENUM_CLASS)
                    container as ClassDescriptor
                }
                else -> value.S()
            }
            return descriptor?.defaultType
                ?: ErrorUtils.createErrorType("Containing class for error-class based enum entry $value")
        }

    override fun equals(other: Any?) =
        this === other || other != null && other.javaClass == EnumEntryDescriptor::class.java && value == (other as EnumEntryDescriptor).value

    override fun hashCode() = value.hashCode()

    /**
     * Joins the containing type's text and the entry name with a dot.
     */
    override fun toString() = "$containingClass.${value.name}"
}
