package me.milerex.backpack.utils.libs.lib.org.apache.commons.lang3.builder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation used on a field causing that field to be included in summarized
 * mode of {@code toString()}. In addition to marking a field with this
 * annotation this way it can also be included by being passed to
 * {@code ToStringBuilder.reflectionToString()} in the {@code summaryFieldNames}
 * parameter.
 *
 * <p>
 * Example:
 * </p>
 *
 * <pre>
 * public class Person {
 *     &#064;ToStringSummary
 *     private String firstName;
 *     
 *     private String middleName;
 *     
 *     &#064;ToStringSummary
 *     private String lastName;
 *     
 *     &#064;ToStringSummary
 *     private GregorianCalendar birthDate;
 *     
 *     // Getters and setters omitted for clarity but toString(true) created using reflection will use firstName, lastName and birthDate only.
 * }
 * </pre>
 *
 * @see ToStringExclude
 * @see ToStringBuilder#reflectionToString(Object, ToStringStyle, boolean, Class, String[])
 * @see ToStringBuilder#reflectionToString(Object, ToStringStyle, boolean, boolean, Class)
 * @see ToStringBuilder#reflectionToString(Object, ToStringStyle, boolean)
 * @see ToStringBuilder#reflectionToString(Object, ToStringStyle)
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
public @interface ToStringSummary {
}
