// Stand-in for a merged lambda class: the Glide FactoryPools.Factory of RecyclableResource's pool.
package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;

public final class InstanceFactory implements FactoryPools.Factory {
    public InstanceFactory(byte kind) {}

    @Override
    public Object create() {
        return null;
    }
}
