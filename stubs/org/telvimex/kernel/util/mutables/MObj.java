package org.telvimex.kernel.util.mutables;

/**
 * Stand-in for the host framework: a holder of one value, used as an out parameter.
 */
public class MObj<T>
{
    public T value;

    public void val(T value)
    {
        this.value = value;
    }
}
