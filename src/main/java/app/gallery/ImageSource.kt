/*
 * Lets code in this package use remotes.ImageSource under the same short name.
 */
package app.gallery

typealias ImageSource = remotes.ImageSource
