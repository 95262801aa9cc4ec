package com.obvevo.kywl.bean;

/**
 * 空的Bean占位符
 */
public class EmptyBeanPlaceholder {
}
