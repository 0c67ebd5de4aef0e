// Stand-in for the phone's class loading of the Alipay SDK's PayTask: Robolectric can't instrument a
// constructor that stacks values before its super() call, as PayTask's obfuscated one does, so PayTask
// (whose shadow, ShadowPayTask, replaces the constructor) keeps only the super() call.
package com.gardeno.host;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;
import org.robolectric.internal.bytecode.ClassInstrumentor;
import org.robolectric.internal.bytecode.MutableClass;

public class HostClassInstrumentor extends ClassInstrumentor {

    @Override
    protected void instrumentConstructor(MutableClass mutableClass, MethodNode method) {
        if (mutableClass.getName().equals("com.alipay.sdk.app.PayTask")) {
            InsnList body = new InsnList();
            body.add(new VarInsnNode(Opcodes.ALOAD, 0));
            body.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, "java/lang/Object", "<init>", "()V", false));
            body.add(new InsnNode(Opcodes.RETURN));
            method.instructions = body;
            method.tryCatchBlocks.clear();
            method.localVariables = null;
        }
        super.instrumentConstructor(mutableClass, method);
    }
}
