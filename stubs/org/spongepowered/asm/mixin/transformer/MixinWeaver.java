// Stand-in for Mixin's class-load transformer: merges the mixins that fabric.mod.json lists into their targets' class files, once, at build time.
package org.spongepowered.asm.mixin.transformer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

public final class MixinWeaver implements Opcodes {
	private static final String CALLBACK_INFO = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo";

	/** args[0]: the class output directory. */
	public static void main(String[] args) throws IOException {
		Path out = Path.of(args[0]);
		for (JsonElement config : readJson(out.resolve("fabric.mod.json")).getAsJsonArray("mixins")) {
			JsonObject json = readJson(out.resolve(config.getAsString()));
			String pkg = json.get("package").getAsString().replace('.', '/');
			// Only the mixins and client lists are woven, and the client list is woven regardless
			// of side; Mixin's server list is never read.
			for (String side : List.of("mixins", "client")) {
				if (json.has(side)) {
					for (JsonElement name : json.getAsJsonArray(side)) {
						weave(out, pkg + "/" + name.getAsString());
					}
				}
			}
		}
	}

	private static void weave(Path out, String mixinName) throws IOException {
		ClassNode original = readClass(out, mixinName);
		String target = ((Type) values(annotation(original.invisibleAnnotations, "Mixin")).get("value")).getInternalName();
		ClassNode mixin = new ClassNode();
		original.accept(new ClassRemapper(mixin, new SimpleRemapper(mixinName, target)));
		ClassNode node = readClass(out, target);
		List<MethodNode> methods = mixin.methods.stream()
				.filter(m -> !m.name.equals("<init>") && annotation(m.invisibleAnnotations, "Shadow") == null).toList();
		// A second build finds the mixin's methods already merged and leaves the target alone.
		if (methods.stream().anyMatch(m -> !m.name.equals("<clinit>") && node.methods.stream().anyMatch(t -> t.name.equals(m.name)))) {
			return;
		}

		for (FieldNode field : mixin.fields) {
			if (annotation(field.invisibleAnnotations, "Shadow") == null) {
				node.fields.add(field);
			}
		}
		MethodNode clinit = node.methods.stream().filter(m -> m.name.equals("<clinit>")).findFirst().orElse(null);
		for (MethodNode method : methods) {
			if (method.name.equals("<clinit>") && clinit != null) {
				// The mixin's static initialiser runs first, then falls through into the target's.
				for (AbstractInsnNode insn : method.instructions.toArray()) {
					if (insn.getOpcode() == RETURN) {
						method.instructions.remove(insn);
					}
				}
				clinit.instructions.insert(method.instructions);
				continue;
			}
			node.methods.add(method);
			AnnotationNode inject = annotation(method.invisibleAnnotations, "injection/Inject");
			if (inject != null) {
				inject(node, method, values(inject));
			}
		}

		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES);
		node.accept(writer);
		Files.write(classFile(out, target), writer.toByteArray());
	}

	/** Calls the handler at HEAD or before every return of the named method, with its arguments and a new CallbackInfo. */
	private static void inject(ClassNode node, MethodNode handler, Map<String, Object> inject) {
		String name = (String) inject.get("method");
		// The target is the first method with that name, whatever its descriptor, where Mixin's
		// selector can also name a descriptor.
		MethodNode method = node.methods.stream().filter(m -> m.name.equals(name)).findFirst().orElseThrow(() -> new IllegalStateException(node.name + " has no method " + name));
		boolean head = values((AnnotationNode) inject.get("at")).get("value").equals("HEAD");
		if (head) {
			method.instructions.insert(call(node, method, handler, Boolean.TRUE.equals(inject.get("cancellable"))));
			return;
		}
		// Each return instruction gets its own call with a fresh CallbackInfo, and return
		// injections are never cancellable here.
		for (AbstractInsnNode insn : method.instructions.toArray()) {
			if (insn.getOpcode() >= IRETURN && insn.getOpcode() <= RETURN) {
				method.instructions.insertBefore(insn, call(node, method, handler, false));
			}
		}
	}

	private static InsnList call(ClassNode node, MethodNode method, MethodNode handler, boolean cancellable) {
		int info = method.maxLocals++;
		InsnList list = new InsnList();
		list.add(new TypeInsnNode(NEW, CALLBACK_INFO));
		list.add(new InsnNode(DUP));
		list.add(new MethodInsnNode(INVOKESPECIAL, CALLBACK_INFO, "<init>", "()V"));
		list.add(new VarInsnNode(ASTORE, info));
		list.add(new VarInsnNode(ALOAD, 0));
		int slot = 1;
		for (Type argument : Type.getArgumentTypes(method.desc)) {
			list.add(new VarInsnNode(argument.getOpcode(ILOAD), slot));
			slot += argument.getSize();
		}
		list.add(new VarInsnNode(ALOAD, info));
		// The handler gets the target's arguments and a plain CallbackInfo even when the target
		// returns a value, where Mixin passes a CallbackInfoReturnable.
		list.add(new MethodInsnNode((handler.access & ACC_PRIVATE) != 0 ? INVOKESPECIAL : INVOKEVIRTUAL, node.name, handler.name, handler.desc));
		if (cancellable) {
			LabelNode proceed = new LabelNode();
			list.add(new VarInsnNode(ALOAD, info));
			list.add(new MethodInsnNode(INVOKEVIRTUAL, CALLBACK_INFO, "isCancelled", "()Z"));
			list.add(new JumpInsnNode(IFEQ, proceed));
			list.add(new InsnNode(Type.getReturnType(method.desc).getOpcode(IRETURN)));
			list.add(proceed);
		}
		return list;
	}

	private static AnnotationNode annotation(List<AnnotationNode> annotations, String name) {
		String desc = "Lorg/spongepowered/asm/mixin/" + name + ";";
		return annotations == null ? null : annotations.stream().filter(a -> a.desc.equals(desc)).findFirst().orElse(null);
	}

	private static Map<String, Object> values(AnnotationNode annotation) {
		Map<String, Object> values = new HashMap<>();
		for (int i = 0; annotation.values != null && i < annotation.values.size(); i += 2) {
			values.put((String) annotation.values.get(i), annotation.values.get(i + 1));
		}
		return values;
	}

	private static Path classFile(Path out, String internalName) {
		return out.resolve(internalName + ".class");
	}

	private static ClassNode readClass(Path out, String internalName) throws IOException {
		ClassNode node = new ClassNode();
		new ClassReader(Files.readAllBytes(classFile(out, internalName))).accept(node, 0);
		return node;
	}

	private static JsonObject readJson(Path file) throws IOException {
		return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
	}
}
