package me.milerex.backpack.utils.libs.lib.org.apache.commons.lang3.builder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation used on a field causing that field to be excluded from
 * {@code toString()}. In addition to marking a field with this annotation this
 * way it can also be included by being passed to
 * {@code ToStringBuilder.reflectionToString()} in the {@code excludeFieldNames}
 * parameter.
 *
 * <p>
 * Example:
 * </p>
 *
 * <pre>
 * public class Person {
 *     private String firstName;
 *     
 *     &#064;ToStringExclude
 *     private String middleName;
 *     
 *     private String lastName;
 *     
 *     // Getters and setters omitted for clarity but toString() created using reflection with no fields excluded.
 * }
 * </pre>
 *
 * @see ToStringSummary
 * @see ToStringBuilder#reflectionToString(Object, ToStringStyle, boolean, Class, String[])
 * @see ToStringBuilder#reflectionToString(Object, ToStringStyle, boolean, boolean, Class)
 * @see ToStringBuilder#reflectionToString(Object, ToStringStyle, boolean)
 * @see ToStringBuilder#reflectionToString(Object, ToStringStyle)
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
public @interface ToStringExclude {
}
