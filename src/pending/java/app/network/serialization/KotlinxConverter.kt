/*
 * Converts values to and from JSON strings with kotlinx.serialization's default Json, finding a
 * KSerializer for each runtime KClass. Encoding and decoding both go through serializerFor. For a
 * plain enum it uses an enum serializer, and for an interface a polymorphic one. Other classes are
 * tried by reflection on a Companion.serializer(), then a static INSTANCE's serializer(), then a
 * nested $serializer class, then polymorphic annotations. The library's own lookup comes last.
 * Lists work only by wrapping an element serializer in ListSerializer, and asking for List or
 * ArrayList directly throws.
 */
package app.network.serialization

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializerOrNull

/**
 * Implementation of [KeyValueStore.Serializer] using KotlinX.Serialization
 */
class KotlinxConverter : KeyValueStore.Serializer {
    private val json: Json = Json.Default
    private val serializersCache = mutableMapOf<KClass<*>, KSerializer<*>>()

    /**
     * The `as` string is the JSON text, decoded as an array whose elements all use the serializer
     * found for type.
     */
    override fun <T : Any> fromJsonList(`as`: String, type: KClass<T>): List<T> {
        val serializer = serializerFor<T>(type)
        @Suppress("UNCHECKED_CAST")
        return json.decodeFromString(ListSerializer(serializer), `as`) as List<T>
    }


    /**
     * Use KotlinX.Serialization to serialize the given object into a JSON String
     */
    override fun <T : Any> toJson(value: T): String {
        @Suppress("UNCHECKED_CAST")
        val serializer =
            when (value) {
                is List<*> -> ListSerializer(serializerFor((value.firstOrNull()?.let { it::class }
                    ?: String::class) as KClass<Any>)) as KSerializer<T>
                else -> serializerFor(value::class as KClass<T>)
            }
        return json.encodeToString(serializer, value)
    }

    /**
     * Use KotlinX.Serialization to deserialize the given JSON String into the given type
     */
    override fun <T : Any> fromJson(json: String, type: KClass<T>): T {
        @Suppress("UNCHECKED_CAST")
        val serializer = serializerFor(type) as KSerializer<T>
        // The parameter named json shadows the Json field, so the field must be reached through
        // this.
        return this.json.decodeFromString(serializer, json)
    }

    @OptIn(InternalSerializationApi::class)
    fun <T : Any> serializerFor(type: KClass<T>): KSerializer<T> {
        // Element types are erased at runtime, so a bare List class cannot give an element
        // serializer; fromJsonList supplies the element type instead.
        if (type == List::class || type == ArrayList::class) throw RuntimeException(
            "For top-level Lists, use Shelf.Item.getList() instead of Shelf.Item.get()"
        )

        // A serializer already stored for type in serializersCache is returned before any
        // reflection runs.
        @Suppress("UNCHECKED_CAST")
        serializersCache[type]?.let { return it as KSerializer<T> }

        val javaClass = type.java
        var serializer: KSerializer<T>? = null
        // Enums with neither @Serializable nor @Polymorphic get an EnumSerializer named by the
        // canonical class name over its constants; annotated enums take the reflective paths
        // below.
        if (javaClass.isEnum
            && javaClass.getAnnotation(Serializable::class.java) == null
            && javaClass.getAnnotation(Polymorphic::class.java) == null
        ) {
            @Suppress("UNCHECKED_CAST")
            serializer =
                EnumSerializer(
                    javaClass.canonicalName,
                    javaClass.enumConstants as Array<out Enum<*>>
                ) as KSerializer<T>
        } else if (javaClass.isInterface) {
            val annotationSerializable = javaClass.getAnnotation(Serializable::class.java)
            // An interface gets a PolymorphicSerializer unless its @Serializable names another
            // serializer class, in which case serializer stays null and the final serializerOrNull
            // lookup decides.
            if (annotationSerializable != null && annotationSerializable.with != PolymorphicSerializer::class) {
                // another serializer is named on the interface, none is made here
            } else {
                serializer = PolymorphicSerializer(type)
            }
        } else {
            // The three reflective lookups run in order and stop at the first non-null result.
            serializer = getCompanionSerializer<T>(javaClass)
            if (serializer == null) {
                serializer = getInstanceSerializer<T>(javaClass)
            }
            if (serializer == null) {
                serializer = getSerializerFromNestedClass<T>(javaClass)
            }
            if (serializer == null) {
                // When reflection finds nothing, @Polymorphic or @Serializable(with =
                // PolymorphicSerializer::class) still yields a PolymorphicSerializer; otherwise
                // serializer stays null.
                if (javaClass.getAnnotation(Polymorphic::class.java) != null) {
                    serializer = PolymorphicSerializer(type)
                } else {
                    val annotationSerializable = javaClass.getAnnotation(Serializable::class.java)
                    if (annotationSerializable == null || annotationSerializable.with != PolymorphicSerializer::class) {
                        // not marked as polymorphic
                    } else {
                        serializer = PolymorphicSerializer(type)
                    }
                }
            }
        }
        if (serializer == null) {
            // falls back to the serializers built into the library
            serializer = type.serializerOrNull()
        }
        // A type nothing matches raises an exception instead of returning null, so callers always
        // receive a serializer or an error.
        if (serializer == null) {
            throw RuntimeException("No serializer for: $type.  Use KotlinxSerializer.register() to add one")
        } else {
            return serializer
        }
    }

    private fun <T : Any> getCompanionSerializer(javaClass: Class<T>): KSerializer<T>? {
        // Any failure reading the static Companion field, including a missing field, counts as
        // having no companion.
        val companionObject: Any? = try {
            val field = javaClass.getDeclaredField("Companion")
            field.isAccessible = true
            field.get(null)
        } catch (ignored: Throwable) {
            null
        }
        if (companionObject == null) return null
        return try {
            // Only a serializer() declared on the companion's own class counts, and a missing
            // method gives null.
            val m = companionObject.javaClass.getDeclaredMethod("serializer")
            @Suppress("UNCHECKED_CAST")
            m.invoke(companionObject) as? KSerializer<T>
        } catch (e: NoSuchMethodException) {
            null
        } catch (e: InvocationTargetException) {
            // An exception thrown inside serializer() is rethrown wrapped around its cause,
            // carrying the cause's message when it has one.
            val targetException = e.cause
            if (targetException != null) {
                throw InvocationTargetException(
                    targetException,
                    targetException.message ?: e.message
                )
            } else {
                throw e
            }
        }
    }

    private fun <T : Any> getInstanceSerializer(javaClass: Class<T>): KSerializer<T>? {
        // Matches exactly one static INSTANCE field typed as the class itself; zero or several
        // matches return null.
        val instanceField = javaClass
            .declaredFields
            .singleOrNull { it.name == "INSTANCE" && it.type == javaClass && Modifier.isStatic(it.modifiers) }
            ?: return null
        val instance = instanceField.get(null)

        // Needs exactly one public no-argument serializer() whose declared return type is
        // KSerializer itself; otherwise serializerMethod is null and so is the result.
        val serializerMethod = javaClass
            .methods
            .singleOrNull {
                it.name == "serializer"
                        && it.parameterTypes.isEmpty()
                        && it.returnType == KSerializer::class.java
            }
        @Suppress("UNCHECKED_CAST")
        return serializerMethod?.invoke(instance) as? KSerializer<T>
    }

    private fun <T : Any> getSerializerFromNestedClass(javaClass: Class<T>): KSerializer<T>? {
        // Takes the single nested class named $serializer and reads its public static INSTANCE; a
        // missing field returns null.
        val serializerClass = javaClass.declaredClasses.singleOrNull { it.simpleName == "\$serializer" } ?: return null
        return try {
            @Suppress("UNCHECKED_CAST")
            serializerClass.getField("INSTANCE")[null] as? KSerializer<T>
        } catch (e: NoSuchFieldException) {
            null
        }
    }
}
