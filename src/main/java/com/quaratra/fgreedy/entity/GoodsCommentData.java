/*
 * Declares an empty type with no fields or methods, so instances carry no data.
 */
package com.quaratra.fgreedy.entity;

public class GoodsCommentData {
}
