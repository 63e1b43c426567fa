/*
 * Holds two unrelated setups chosen by the constructor's kind. Kind 1 estimates a rate of change:
 * addSample writes timestamped values into a 20-slot ring buffer. computeCurrentVelocity walks
 * back from the newest sample and fits a rate by one of two methods chosen by w.k.e(1), then
 * scales and clamps it. Other kinds fill the same fields with reader flash preferences and state
 * from an injected SessionManager.
 */
package app.screens;

import injection.Preference;
import injection.PreferenceStore;

import settings.SessionManager;

import kotlin.NoWhenBranchMatchedException;

import uy.kohesive.injekt.InjektKt;

import i1.f1_2;

public final class VelocityTracker {
    /**
     * Slot of the newest sample; it starts at 0, so the first sample lands in slot 1.
     */
    public int head;
    public final Object samples;
    public final Object values;
    public final Object weights;
    public final Object workspace;
    /**
     * For kind 1, the fewest samples that give a nonzero velocity. For other kinds, the flash
     * interval read once, so later preference changes do not reach it.
     */
    public int minSamples;

    public VelocityTracker(int kind) {
        switch (kind) {
            case 1:
                {
                    int strategy = w.k.e(1);
                    int state;
                    // A w.k.e(1) result of 0 needs 3 samples and 1 needs 2; any other result
                    // throws.
                    if (strategy != 0) {
                        if (strategy != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        state = 2;
                    } else {
                        state = 3;
                    }
                    minSamples = state;
                    samples = new o2.a_2[20];
                    values = new float[20];
                    this.weights = new float[20];
                    workspace = new float[3];
                    return;
                }
            default:
                {
                    // These fields hold objects, not arrays, here, so addSample and
                    // computeCurrentVelocity, which cast them to arrays, work only on kind-1
                    // instances.
                    samples = i1.e_2.z(Boolean.FALSE, f1_2.e);
                    SessionManager instance = (SessionManager) InjektKt.a.getInstance(new ItemTypeReference().getType());
                    values = ((PreferenceStore) instance.preferenceStore).preference(100, "pref_reader_flash_duration");
                    workspace = instance.flashState();
                    Preference interval = ((PreferenceStore) instance.preferenceStore).preference(1, "pref_reader_flash_interval");
                    this.weights = interval;
                    minSamples = ((Number) interval.get()).intValue();
                    return;
                }
        }
    }

    public void addSample(long timestamp, float value) {
        // Samples are kept in a ring buffer of 20 entries
        int index = (head + 1) % 20;
        head = index;
        o2.a_2[] buffer = (o2.a_2[]) samples;
        // The oldest slot is overwritten in place and its object is reused when present; nothing
        // checks that timestamps increase.
        o2.a_2 sample = buffer[index];
        if (sample == null) {
            o2.a_2 newSample = new o2.a_2();
            newSample.a = timestamp;
            newSample.b = value;
            buffer[index] = newSample;
        } else {
            sample.a = timestamp;
            sample.b = value;
        }
    }

    public float computeCurrentVelocity(float maxVelocity) {
        float velocity = 0.0F;
        // The negated test also rejects NaN, so only a strictly positive limit reaches the
        // computation.
        if (!(maxVelocity > 0.0F)) {
            m4.d_2.S("maximumVelocity should be a positive value. You specified=" + maxVelocity);
            throw null;
        } else {
            int index = head;
            o2.a_2[] buffer = (o2.a_2[]) samples;
            o2.a_2 newest = buffer[index];
            if (newest != null) {
                int count = 0;
                o2.a_2 prev = newest;
                float[] values;
                float[] weights;
                // Walk back from the newest sample until one is too old or too far from its neighbour
                while (true) {
                    o2.a_2 current = buffer[index];
                    values = (float[]) this.values;
                    weights = (float[]) this.weights;
                    if (current == null) {
                        break;
                    }
                    long newestTime = newest.a;
                    long currentTime = current.a;
                    float age = newestTime - currentTime;
                    float gap = Math.abs(currentTime - prev.a);
                    // Example: a newest sample at 500 and older ones at 480, 470 and 350 give ages
                    // 0, 20, 30 and 150, so the walk stops at 350 with count 3.
                    if (age > 100.0F || gap > 40.0F) {
                        break;
                    }
                    values[count] = current.b;
                    // Times are stored relative to the newest sample, so weights are 0 or
                    // negative, newest first.
                    weights[count] = -age;
                    index = (index == 0 ? 20 : index) - 1;
                    if (++count >= 20) {
                        break;
                    }
                    prev = current;
                }
                if (count >= minSamples) {
                    int strategy = w.k.e(1);
                    float result;
                    if (strategy != 0) {
                        if (strategy != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        int last = count - 1;
                        float lastW = weights[last];
                        int k = last;
                        float sum = 0.0F;
                        while (k > 0) {
                            int prevK = k - 1;
                            float prevW = weights[prevK];
                            if (lastW != prevW) {
                                // Example with two samples, value 5 at weight 0 and 0 at weight
                                // -10: slope is (0-5)/(-10-0) = 0.5 and sum becomes 0.25, then
                                // 0.125 after halving. The result sqrt(0.25) = 0.5 matches the
                                // slope.
                                float slope = (values[k] - values[prevK]) / (lastW - prevW);
                                // Each term subtracts the rate implied by the running sum,
                                // sign(sum)*sqrt(2|sum|), which is also how the sum is turned back
                                // into a rate at the end.
                                float term = slope - Math.signum(sum) * (float) Math.sqrt(Math.abs(sum) * 2);
                                sum += Math.abs(slope) * term;
                                if (k == last) {
                                    sum *= 0.5F;
                                }
                            }
                            k--;
                            lastW = prevW;
                        }
                        result = Math.signum(sum) * (float) Math.sqrt(Math.abs(sum) * 2);
                    } else {
                        result = 0.0F;
                        try {
                            float[] solution = (float[]) workspace;
                            // The result is read from solution[1] after the call; an
                            // IllegalArgumentException leaves it at 0.
                            o2.c_2.c(weights, values, count, solution);
                            result = solution[1];
                        } catch (IllegalArgumentException ignored) {}
                    }
                    // With millisecond timestamps, the 0.5 from the example becomes 500 per
                    // second.
                    velocity = result * 1000;
                } else {
                    velocity = 0.0F;
                }
            }
            // Clamp the result to [-maxVelocity, maxVelocity]
            if (velocity == 0.0F || Float.isNaN(velocity)) {
                velocity = 0.0F;
            } else {
                if (velocity > 0.0F) {
                    // With maxVelocity 8000, 500 is returned as is, 9000 becomes 8000, and -9000
                    // becomes -8000 through the negated limit.
                    if (!(velocity > maxVelocity)) {
                        maxVelocity = velocity;
                    }
                } else {
                    maxVelocity = -maxVelocity;
                    if (!(velocity < maxVelocity)) {
                        return velocity;
                    }
                }
                velocity = maxVelocity;
            }
            return velocity;
        }
    }
}
