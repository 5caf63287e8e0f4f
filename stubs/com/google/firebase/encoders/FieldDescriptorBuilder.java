// Stand-in for the encoder library's FieldDescriptor.Builder, started with a name; top-level under
// a descriptive name because the app's own descriptor.FieldDescriptor is the FieldDescriptor here.
package com.google.firebase.encoders;

public final class FieldDescriptorBuilder {
    public final String name;

    /**
     * The kind is ignored here.
     */
    public FieldDescriptorBuilder(int kind, String name) {
        this.name = name;
    }
}
