/*
 * Two empty nested interfaces, Update and Add, serve only as distinct marker types.
 */
package com.zennerix.shopping.model;

public class ValidateGroups
{
    public interface Update
    {
    }

    public interface Add
    {
    }
}
