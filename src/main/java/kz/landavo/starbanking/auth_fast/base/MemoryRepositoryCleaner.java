/*
 * Groups Cleanable objects so that one clear() call reaches every registered one, and the group is
 * itself Cleanable. The nested default implementation keeps registrations in a copy-on-write list,
 * so clear() walks a snapshot even if add or remove run at the same time.
 */
package kz.landavo.starbanking.auth_fast.base;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public interface MemoryRepositoryCleaner extends Cleanable {

    void add(Cleanable cleanable);

    void remove(Cleanable cleanable);

    class DefaultMemoryRepositoryCleanerImpl implements MemoryRepositoryCleaner {

        private final List<Cleanable> cleanables = new CopyOnWriteArrayList<>();

        @Override
        public void clear() {
            for (Cleanable cleanable : cleanables) {
                cleanable.clear();
            }
        }

        @Override
        public void add(Cleanable cleanable) {
            // The contains check registers each instance once, so clear() never reaches the same
            // object twice.
            if (!cleanables.contains(cleanable)) {
                cleanables.add(cleanable);
            }
        }

        @Override
        public void remove(Cleanable cleanable) {
            cleanables.remove(cleanable);
        }
    }
}
