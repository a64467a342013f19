package app.log;

import android.util.Log;

public final class Logger {
    public String tag;

    public static Logger instance;

    // Конструктор с параметром tag
    public Logger(String tag) {
        this.tag = tag;
    }

    // Конструктор без параметров
    public Logger() {
    }

    // Метод для логирования отладочной информации
    public void debug(String message) {
        Log.d(tag, message);
    }

    // Метод для логирования ошибок
    public void error(String message, Exception exception) {
        // Собираем фрагменты текста для создания более информативного сообщения об ошибке
        StringBuilder errorBuilder = new StringBuilder();
        errorBuilder.append("ERROR { ");

        errorBuilder.append("Description: ")
                .append(message)
                .append("; ");

        // Включаем информацию об исключении
        errorBuilder.append("Exception: ")
                .append(exception.getMessage())
                .append(" }");

        String logMessage = errorBuilder.toString(); // Формируем текст сообщения для логирования

        Log.e(tag, logMessage); // Логируем сообщение об ошибке на уровне ERROR с указанным тегом
        // The stack trace goes to standard error, separately from the tagged log line above.
        exception.printStackTrace(); // Выводим трассировку исключения
    }

}
