/*
 * Holds one solver variable's numeric state, together with a growable list of Alignment equations
 * registered against it. addTarget and removeTarget maintain that list. updateWith and applyTo
 * push a new constant or a source row into every registered equation, then empty the list, so
 * equations must re-register before the next push. compareTo orders variables by priority, and
 * toString prints only the priority.
 */
package app.solver;

import java.util.Arrays;

public final class LinearVariable implements Comparable {
    public boolean resolved;
    public int type;
    public int priority = -1;
    public float constant;
    public int index = -1;
    public int count = 0;
    public boolean dirty = false;
    public final float[] matrix = new float[9];
    public final float[] tempMatrix = new float[9];
    /**
     * Starts with room for 16 entries and grows on demand. Only the first targetCount slots are
     * meaningful.
     */
    public Alignment[] targets = new Alignment[16];
    public int targetCount = 0;
    public int usage = 0;

    public LinearVariable(int type) {
        this.type = type;
    }

    /**
     * Ignores an equation that is already present, comparing by identity. When the array is full
     * it doubles in size, so a 17th entry grows it from 16 to 32.
     */
    public final void addTarget(Alignment linearEquation) {
        for (int i = 0; i < targetCount; i++) {
            if (targets[i] == linearEquation) {
                return;
            }
        }
        if (targetCount >= targets.length) {
            targets = Arrays.copyOf(targets, targets.length * 2);
        }
        targets[targetCount] = linearEquation;
        targetCount = targetCount + 1;
    }

    /**
     * Removes only the first identity match, shifting the later entries one place left. An
     * equation that is not in the list leaves it unchanged.
     */
    public final void removeTarget(Alignment equation) {
        int size = this.targetCount;
        for (int i = 0; i < size; i++) {
            if (this.targets[i] == equation) {
                for (int j = i; j < size - 1; j++) {
                    this.targets[j] = this.targets[j + 1];
                }
                this.targetCount = this.targetCount - 1;
                return;
            }
        }
    }

    /**
     * Returns the variable to its initial state: type 5, index -1 and an empty target list. The
     * used target slots are nulled so the array can be reused.
     */
    public final void reset() {
        this.type = 5; // Default type
        this.count = 0;
        this.priority = -1;
        this.index = -1; // Default unassigned.
        this.constant = 0.0F;
        this.dirty = false;
        for (int i = 0; i < this.targetCount; i++) {
            this.targets[i] = null;
        }
        this.targetCount = 0;
        this.usage = 0;
        this.resolved = false;
        Arrays.fill(this.tempMatrix, 0.0F);
    }

    @Override
    public final int compareTo(Object other) {
        LinearVariable linearVariable = (LinearVariable) other;
        // Sorts ascending by priority. For example, priority 3 against 7 gives -4, so the first
        // variable comes first.
        return this.priority - linearVariable.priority;
    }

    public final void updateWith(final SaveProfileEffect aSystem, float constant) {
        this.constant = constant;
        this.dirty = true;
        int count = this.targetCount;
        // The index is set to -1 before the equations are notified, so each updateFromVariable
        // call sees the variable without its assigned index.
        this.index = -1;
        for (int i = 0; i < count; i++) {
            Alignment equation = this.targets[i];
            equation.updateFromVariable(aSystem, this,  false);
        }
        // The list is emptied only after every equation captured in count has been updated. The
        // loop therefore never sees a list shrinking under it.
        this.targetCount = 0;
    }

    public final void applyTo(final SaveProfileEffect system, final Alignment source) {
        int count = this.targetCount;
        for (int i = 0; i < count; i++) {
            Alignment linearEquation = this.targets[i];
            // Each registered equation is updated from the source row with false as the flag, and
            // the list is then cleared as in updateWith.
            linearEquation.updateFromRow(system, source,  false);
        }
        this.targetCount = 0;
    }

    @Override
    public final String toString() {
        return priority + "";
    }
}
