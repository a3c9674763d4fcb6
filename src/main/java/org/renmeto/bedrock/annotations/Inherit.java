package org.renmeto.bedrock.annotations;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p>
 * 功能描述：
 * 继承注解
 * </p>
 *
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface Inherit {
}
