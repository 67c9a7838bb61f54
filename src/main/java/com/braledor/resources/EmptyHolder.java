/*
 * Declares an empty final class with no fields or methods.
 */
package com.braledor.resources;

final public class EmptyHolder
{
}
