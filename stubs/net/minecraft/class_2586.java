// Stand-in for the host: BlockEntity; the stand-in world holds none.
package net.minecraft;

public class class_2586 {
}
