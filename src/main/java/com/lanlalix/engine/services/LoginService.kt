/*
 * Declares a class with no members, so nothing in it runs.
 */
package com.lanlalix.engine.services

class LoginService {

}
