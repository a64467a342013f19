/*
 * Another name for AndroidX Fragment; both denote the same type.
 */
package fragments

typealias BaseFragment = androidx.fragment.app.Fragment
