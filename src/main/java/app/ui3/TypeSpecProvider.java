/*
 * Stateless ConstraintSetFactory singleton: each create call returns a new ConstraintSetBuilder
 * pairing the given presenter with ConstraintsBase.DEFAULT.
 */
package app.ui3;

import ak.Presenter;
import vm.ConstraintSetFactory;
import wm.ConstraintsBase;

public final class TypeSpecProvider implements ConstraintSetFactory {

    public static final TypeSpecProvider INSTANCE = new TypeSpecProvider();

    @Override
    public final ConstraintSetBuilder create(Presenter presenter){
        return new ConstraintSetBuilder(presenter, ConstraintsBase.DEFAULT);
    }
}
