/*
 * Declares an empty class with no fields or methods.
 */
package com.gx.gxonline.entity.bean;

public class FactoryBean {
}
