// Stand-in for Minecraft 1.12.2's Block.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;

public class Block {
    private final Material material;
    private final IBlockState defaultState = new State(this, new HashMap<>());

    public Block(Material material) {
        this.material = material;
    }

    public IBlockState func_176223_P() {
        return this.defaultState;
    }

    private static final class State implements IBlockState {
        private final Block block;
        private final Map<IProperty<?>, Comparable<?>> properties;

        private State(Block block, Map<IProperty<?>, Comparable<?>> properties) {
            this.block = block;
            this.properties = properties;
        }

        @Override
        public Block func_177230_c() {
            return this.block;
        }

        @Override
        public Material func_185904_a() {
            return this.block.material;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            // A property that was never set gives null here, unlike Minecraft, which throws.
            return (T) this.properties.get(property);
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            Map<IProperty<?>, Comparable<?>> properties = new HashMap<>(this.properties);
            properties.put(property, value);
            return new State(this.block, properties);
        }
    }
}
