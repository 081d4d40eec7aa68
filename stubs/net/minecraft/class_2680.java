// Stand-in for the host: BlockState, here just its block.
package net.minecraft;

public record class_2680(class_2248 method_26204) {
    public boolean method_26164(class_6862<class_2248> tag) {
        return method_26204.tags.contains(tag);
    }

    /**
     * Only plain air counts here; the host also treats cave and void air as air.
     */
    public boolean method_26215() {
        return method_26204 == class_2246.field_10124;
    }

    public float method_26214(class_1937 world, class_2338 pos) {
        return method_26204.hardness;
    }
}
