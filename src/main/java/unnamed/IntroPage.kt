/*
 * Plain holder for one intro page's image value, title and text.
 */
package unnamed

class IntroPage(val image: Int, val title: String, val text: String)
