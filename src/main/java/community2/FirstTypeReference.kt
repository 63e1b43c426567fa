/*
 * Subclass of Injekt's FullTypeReference whose type argument is DataLoader.
 */
package community2

import model.DataLoader
import uy.kohesive.injekt.api.FullTypeReference

public class FirstTypeReference : FullTypeReference<DataLoader>()
