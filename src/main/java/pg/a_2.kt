package pg

import app.log.ExceptionLogger

class a_2 {
    companion object a {
        fun k(t: Throwable) = ExceptionLogger.log(t)
    }
}
