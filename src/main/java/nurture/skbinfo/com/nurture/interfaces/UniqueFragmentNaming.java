package nurture.skbinfo.com.nurture.interfaces;

/*Usage: This interface should be implemented by any class that should have a unique fragment name
& is running in a container where it can replaced or swapped.

This supports the fragment replace & swap transaction.  If is swapped in & out of a container, a unique
name is needed to fetch it again from the backstack.  Otherwise, this name is not needed.

Using the class name is fine in most instance, but not when you have more than 1 fragment of same type
running in the same application at the same time.  In this case, a unique formal name will be needed for each one.
 */
public interface UniqueFragmentNaming {
}
